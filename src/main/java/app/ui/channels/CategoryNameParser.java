/*
 * Turns free-form category names into short codes for countries, languages, regions or quality,
 * and ranks those codes. The static block builds an uppercase alias table and three code sets.
 * normalizeCategory cleans the name, tries alias phrases and a first-token code, and prefers a
 * result that is not a language. When neither gives a code it falls back to keyword checks on the
 * uppercased name. codeToPriority maps each code to a fixed rank.
 */
package app.ui.channels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Parses and normalizes category names into consistent type identifiers.
 */
public abstract class CategoryNameParser {

   public static final Object countryAliases;
   public static final Set languageCodes;
   public static final Set ignoredCodes;
   public static final Set countryCodes;

   /**
    * Unknown codes rank 25, between br at 20 and africa at 30. These include the many country
    * codes normalizeCategory can return that are not listed here. A null code throws
    * NullPointerException, as any String switch does.
    */
   public static final int codeToPriority(String code) {
      switch (code) {
      case "africa":
         return 30;
      case "8k":
         return 2;
      case "br":
         return 20;
      case "ca":
         return 10;
      case "de":
         return 16;
      case "en":
         return 13;
      case "es":
         return 14;
      case "fr":
         return 15;
      case "gb":
         return 12;
      case "it":
         return 17;
      case "mx":
         return 19;
      case "pt":
         return 18;
      case "us":
         return 11;
      case "ara":
         return 32;
      case "kur":
         return 33;
      case "lat":
         return 34;
      case "uhd":
         return 1;
      case "24_7":
         return 0;
      case "asia":
         return 31;
      case "other":
         return 99;
      case "relax":
         return 40;
      default:
         break;
      }
      return 25;
   }

   static {
      // Keys are uppercase words separated by single spaces, the same shape as the cleaned name,
      // so multi-word phrases such as UNITED KINGDOM can match. Each value is a code handled by
      // codeToPriority.
      K4.j_2[] aliasPairs = new K4.j_2[]{
         new K4.j_2("US", "us"),
         new K4.j_2("USA", "us"),
         new K4.j_2("UNITED STATES", "us"),
         new K4.j_2("AMERICA", "us"),
         new K4.j_2("CA", "ca"),
         new K4.j_2("CANADA", "ca"),
         new K4.j_2("UK", "gb"),
         new K4.j_2("GB", "gb"),
         new K4.j_2("U K", "gb"),
         new K4.j_2("UNITED KINGDOM", "gb"),
         new K4.j_2("ENGLAND", "gb"),
         new K4.j_2("MX", "mx"),
         new K4.j_2("MEXICO", "mx"),
         new K4.j_2("BR", "br"),
         new K4.j_2("BRAZIL", "br"),
         new K4.j_2("LATAM", "lat"),
         new K4.j_2("LATINO", "lat"),
         new K4.j_2("LATIN", "lat"),
         new K4.j_2("LATIN AMERICA", "lat"),
         new K4.j_2("EN", "en"),
         new K4.j_2("ENG", "en"),
         new K4.j_2("ENGLISH", "en"),
         new K4.j_2("ES", "es"),
         new K4.j_2("SPA", "es"),
         new K4.j_2("SPANISH", "es"),
         new K4.j_2("ESPANOL", "es"),
         new K4.j_2("FR", "fr"),
         new K4.j_2("FRE", "fr"),
         new K4.j_2("FRENCH", "fr"),
         new K4.j_2("DE", "de"),
         new K4.j_2("GER", "de"),
         new K4.j_2("GERMAN", "de"),
         new K4.j_2("IT", "it"),
         new K4.j_2("ITALIAN", "it"),
         new K4.j_2("PT", "pt"),
         new K4.j_2("POR", "pt"),
         new K4.j_2("PORTUGUESE", "pt"),
         new K4.j_2("ARA", "ara"),
         new K4.j_2("ARABIC", "ara"),
         new K4.j_2("KUR", "kur"),
         new K4.j_2("KURDISH", "kur"),
         new K4.j_2("AFRICA", "africa"),
         new K4.j_2("AFRICA 24 7", "africa"),
         new K4.j_2("ASIA", "asia"),
         new K4.j_2("RELAX", "relax")
      };
      countryAliases = L4.C_2.d0(aliasPairs);
      languageCodes = L4.l_2.f0(new String[]{"en", "es", "fr", "de", "it", "pt", "ara", "kur", "lat"});
      // These short words also appear in countryCodes: at, be, by, in, is, it and no. A first
      // token matching one is not taken as a code, though an alias such as IT can still map to it.
      ignoredCodes = L4.l_2.f0(new String[]{"as", "at", "be", "by", "in", "is", "it", "no", "on", "or", "to"});
      countryCodes = L4.l_2.f0(new String[]{"ae", "af", "al", "am", "ar", "at", "au", "az", "ba", "bd", "be", "bg", "bh", "br", "by", "ca", "ch", "cl", "cn", "co", "cr", "cy", "cz", "de", "dk", "dz", "ec", "ee", "eg", "es", "fi", "fr", "gb", "ge", "gr", "hk", "hr", "hu", "id", "ie", "il", "in", "iq", "ir", "is", "it", "jp", "ke", "kr", "kw", "kz", "lb", "lt", "lu", "lv", "ma", "mk", "mx", "my", "ng", "nl", "no", "np", "nz", "om", "pe", "ph", "pk", "pl", "pt", "qa", "ro", "rs", "ru", "sa", "se", "sg", "si", "sk", "th", "tn", "tr", "tw", "ua", "uk", "us", "uy", "ve", "vn", "za", "ara", "afr", "asi", "kur", "lat", "en", "es", "fr"});
   }

   /**
    * Example: "|UK| News (HD)" is cleaned to the tokens UK, NEWS and HD. The phrase UK yields gb
    * from the alias table, and the first token uk yields gb again, so gb is returned.
    */
   public static final String normalizeCategory(String name) {
      Y4.k_2.f("name", name);
      String upper = g5.n_2.d1(name).toString().toUpperCase(Locale.ROOT);
      Y4.k_2.e("toUpperCase(...)", upper);
      String normalized = g5.n_2.d1(name).toString().toUpperCase(Locale.ROOT);
      Y4.k_2.e("toUpperCase(...)", normalized);
      // In order, the regex steps drop leading non-alphanumeric characters, turn brackets into
      // spaces, turn every other run of non-alphanumerics into one space, and collapse whitespace,
      // all on the uppercased text.
      Pattern pattern = Pattern.compile("^[^A-Z0-9]+");
      Y4.k_2.e("compile(...)", pattern);
      String replaced = pattern.matcher(normalized).replaceAll("");
      Y4.k_2.e("replaceAll(...)", replaced);
      pattern = Pattern.compile("[\\[\\]\\(\\)]");
      Y4.k_2.e("compile(...)", pattern);
      replaced = pattern.matcher(replaced).replaceAll(" ");
      Y4.k_2.e("replaceAll(...)", replaced);
      pattern = Pattern.compile("[^A-Z0-9]+");
      Y4.k_2.e("compile(...)", pattern);
      replaced = pattern.matcher(replaced).replaceAll(" ");
      Y4.k_2.e("replaceAll(...)", replaced);
      pattern = Pattern.compile("\\s+");
      Y4.k_2.e("compile(...)", pattern);
      replaced = pattern.matcher(replaced).replaceAll(" ");
      Y4.k_2.e("replaceAll(...)", replaced);
      String cleaned = g5.n_2.d1(replaced).toString();
      List tokens;
      if (g5.n_2.D0(cleaned)) {
         tokens = L4.v_2.d;
      } else {
         Iterable parts = g5.n_2.S0(cleaned, new char[]{' '});
         ArrayList nonBlankParts = new ArrayList<>();
         for (Object part : parts) {
            if (!g5.n_2.D0((String) part)) {
               nonBlankParts.add(part);
            }
         }

         tokens = nonBlankParts;
      }

      // An empty token list skips matching and goes straight to the keyword fallback.
      if (!tokens.isEmpty()) {
         int maxWordCount = Math.min(tokens.size(), 3);
         ArrayList bestMatches = new ArrayList<>();
         int i = 0;

         // look up phrases of up to three words starting at the first two tokens
         for (int startLimit = Math.min(maxWordCount, 2); i < startLimit; ++i) {
            // Only phrases starting at the first two tokens are tried, longest first and up to
            // three words, and every hit is kept. For tokens A B C the candidates are A B C, A B,
            // A, then B C, B.
            for (int j = Math.min(3, maxWordCount - i); j > 0; --j) {
               String candidate = L4.n_2.S0(tokens.subList(i, i + j), " ", null, null, null, 62);
               String alias = g5.n_2.D0(candidate) ? null : (String) ((Map) countryAliases).get(candidate);
               if (alias != null) {
                  bestMatches.add(alias);
               }
            }

            // the first token may itself be a country or language code
            if (i == 0) {
               String firstToken = ((String) tokens.get(i)).toLowerCase(Locale.ROOT);
               Y4.k_2.e("toLowerCase(...)", firstToken);
               String code;
               // ignoredCodes is checked first so words like IT or IS are not read as countries.
               // The gb/uk and afr/asi forms are mapped onto the codes used elsewhere.
               if (ignoredCodes.contains(firstToken)) {
                  code = null;
               } else if (firstToken.equals("gb") || firstToken.equals("uk")) {
                  code = "gb";
               } else if (firstToken.equals("afr")) {
                  code = "africa";
               } else if (firstToken.equals("asi")) {
                  code = "asia";
               } else {
                  code = countryCodes.contains(firstToken) ? firstToken : null;
               }

               if (code != null) {
                  bestMatches.add(code);
               }
            }
         }

         // prefer a match that is not a language code
         String bestCode = null;
         // bestMatches keeps discovery order, so the earliest non-language hit wins. For "US
         // Spanish" the matches are us, us, es, and us is returned.
         for (Object match : bestMatches) {
            String iso = (String) match;
            if (!languageCodes.contains(iso)) {
               bestCode = iso;
               break;
            }
         }

         if (bestCode == null) {
            // Only when every match is a language code does the choice fall to L4.n_2.N0.
            bestCode = (String) L4.n_2.N0(bestMatches);
         }

         if (bestCode != null) {
            return bestCode;
         }
      }

      // The checks run in this order, so a name mentioning both 24/7 and 8K returns 24_7, and one
      // with 8K and UHD returns 8k.
      if (g5.n_2.q0(upper, "24/7", false) || g5.n_2.q0(upper, "24 7", false) || g5.n_2.q0(upper, "24-7", false)) {
         return "24_7";
      } else if (g5.n_2.q0(upper, "8K", false)) {
         return "8k";
      } else {
         if (!g5.n_2.q0(upper, "UHD", false)) {
            // 4K counts only as a separate word: "HD 4K" matches this pattern, while "4KIDS" does
            // not.
            pattern = Pattern.compile("(^|[^A-Z0-9])4K([^A-Z0-9]|$)");
            Y4.k_2.e("compile(...)", pattern);
            if (!pattern.matcher(upper).find()) {
               return "other";
            }
         }

         return "uhd";
      }
   }
}
