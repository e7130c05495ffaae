#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Stages src/main/java into target/staged/java, less the files that README.md lists under
   "Files left out of the build": that list is the one place that keeps a file out.
2. Puts the classes of every AAR dependency (copied to target/aars by maven-dependency-plugin) into
   target/classes, where kotlinc, javac and surefire see them: Maven puts no AAR on a class path.
3. Packages the app's manifest, resources and assets together with the AARs' resources with
   Debian's aapt (-I its framework-res.apk) into target/app.ap_, and writes com.syrora.R and
   each AAR's R class from that one resource table.
4. Tells Robolectric where the manifest, resources and assets are
   (com/android/tools/test_config.properties on the test class path).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
STAGED = os.path.join(TARGET, "staged", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
NEWER_ATTRS = ["lStar"]
LEFT_OUT = re.compile(r"^- `(src/main/java/[^`]+)`")


def left_out():
    out = set()
    with open(os.path.join(ROOT, "README.md"), encoding="utf-8") as f:
        for line in f:
            m = LEFT_OUT.match(line)
            if m:
                out.add(m.group(1))
    return out


def stage():
    skip = left_out()
    shutil.rmtree(STAGED, ignore_errors=True)
    os.makedirs(STAGED)
    src = os.path.join(ROOT, "src", "main", "java")
    for d, _, files in os.walk(src):
        for name in files:
            path = os.path.join(d, name)
            rel = os.path.relpath(path, ROOT)
            if rel in skip or not name.endswith((".kt", ".java")):
                continue
            dest = os.path.join(STAGED, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


def unpack_aars():
    """Returns (package, res folder or None, folder) for each AAR; its classes go to target/classes.
    Everything else in target/classes, the output of an earlier build, is removed, so that a class
    of a file now left out can't satisfy the compiler."""
    aars = os.path.join(TARGET, "aars")
    classes = os.path.join(TARGET, "classes")
    out = []
    kept = set()
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith(".aar"):
            continue
        home = os.path.join(TARGET, "aar", name[:-4])
        stamp = os.path.join(home, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(home, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as aar:
                aar.extractall(home)
            open(stamp, "w").close()
        for root, _, files in os.walk(home):
            for jar in files:
                if jar.endswith(".jar") and (jar == "classes.jar" or os.path.basename(root) == "libs"):
                    with zipfile.ZipFile(os.path.join(root, jar)) as z:
                        for entry in z.namelist():
                            if entry.endswith(".class") or entry.endswith(".kotlin_module") \
                                    or entry.startswith("META-INF/services/"):
                                kept.add(os.path.normpath(entry))
                                if not os.path.exists(os.path.join(classes, entry)):
                                    z.extract(entry, classes)
        manifest = open(os.path.join(home, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(home, "res")
        has_res = os.path.isdir(res) and any(os.scandir(res))
        out.append((package, res if has_res else None, home))
    for root, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, classes) not in kept:
                os.remove(path)
    return out


def aapt_res(res):
    """A copy of an AAR's res folder in the syntax that Debian's older aapt reads: a values
    <id name="x"/> becomes <item type="id" name="x"/>; styleable attributes that its framework
    lacks are dropped."""
    fixed = res.replace(os.sep + "res", os.sep + "res-aapt")
    if not os.path.isdir(fixed):
        shutil.copytree(res, fixed)
        for d, _, files in os.walk(fixed):
            for name in files:
                path = os.path.join(d, name)
                if os.path.basename(d).startswith("values") and name.endswith(".xml"):
                    text = open(path, encoding="utf-8").read()
                    text = re.sub(r"<id name=", '<item type="id" name=', text)
                    # Attributes newer than Debian's framework-res, which its aapt can't resolve.
                    text = re.sub(r'<attr name="android:(%s)"\s*/>' % "|".join(NEWER_ATTRS), "", text)
                    open(path, "w", encoding="utf-8").write(text)
    return fixed


def package_resources(aars):
    apk = os.path.join(TARGET, "app.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", STAGED, "-F", apk, "-S", RES]
    for _, res, _ in aars:
        if res:
            cmd += ["-S", aapt_res(res)]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    write_library_r(aars)
    return apk


def write_library_r(aars):
    """Writes each AAR's R class with the names that its R.txt lists and the values of the one
    resource table, as Android's build does."""
    app_r = open(os.path.join(STAGED, "com", "syrora", "R.java"), encoding="utf-8").read()
    app_r = re.sub(r"/\*.*?\*/", "", app_r, flags=re.S)
    fields = {}
    for kind, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app_r, re.S):
        for decl in re.findall(r"public static final int(?:\[\])? \w+\s*=.*?;", body, re.S):
            name = re.match(r"public static final int(?:\[\])? (\w+)", decl).group(1)
            fields[(kind, name)] = decl
    for package, _, home in aars:
        r_txt = os.path.join(home, "R.txt")
        if package == "com.syrora" or not os.path.exists(r_txt):
            continue
        kinds = {}
        for line in open(r_txt, encoding="utf-8"):
            parts = line.split()
            if len(parts) >= 3 and (parts[1], parts[2]) in fields:
                kinds.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
        out = ["package %s;" % package, "", "public final class R {"]
        for kind in sorted(kinds):
            out.append("    public static final class %s {" % kind)
            out += ["        " + decl for decl in kinds[kind]]
            out.append("    }")
        out.append("}")
        dest = os.path.join(STAGED, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "w", encoding="utf-8") as f:
            f.write("\n".join(out) + "\n")


def robolectric_config(apk):
    conf = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_resources=%s\n" % RES)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.syrora\n")


if __name__ == "__main__":
    stage()
    robolectric_config(package_resources(unpack_aars()))
