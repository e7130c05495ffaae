/*
 * Immutable value that holds a parent scope of type r_2 together with a painter holder and the
 * drawing settings: description, alignment, content scale, alpha, color filter and clipping. The
 * class itself implements r_2. equals and hashCode cover all eight fields, so two scopes built
 * from the same inputs compare equal. toString lists every field. contentDescription and
 * colorFilter may be null, while every other reference field is dereferenced in hashCode and so
 * must be set.
 */
package app.ui.image;

import Y4.k_2;

import Z.c_2;

import app.graphics2.m_2;

import o.I;

import v.r_2;

import w0.j_2;

public final class RealSubcomposeImageScope implements r_2 {
    public final r_2 parentScope;
    public final ViewModelHolder painter;
    public final String contentDescription;
    public final c_2 alignment;
    public final j_2 contentScale;
    public final float alpha;
    public final m_2 colorFilter;
    public final boolean clipToBounds;

    public RealSubcomposeImageScope(r_2 parentScope, ViewModelHolder painter, String contentDescription, c_2 alignment, j_2 contentScale, float alpha, m_2 colorFilter, boolean clipToBounds) {
        this.parentScope = parentScope;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
    }

    /**
     * Reference fields are compared pairwise through k_2.a; alpha and clipToBounds are compared
     * directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RealSubcomposeImageScope)) {
            return false;
        }
        RealSubcomposeImageScope realSubcomposeImageScope = (RealSubcomposeImageScope) obj;
        if (!k_2.a(this.parentScope, realSubcomposeImageScope.parentScope)) {
            return false;
        }
        if (!k_2.a(this.painter, realSubcomposeImageScope.painter)) {
            return false;
        }
        if (!k_2.a(this.contentDescription, realSubcomposeImageScope.contentDescription)) {
            return false;
        }
        if (!k_2.a(this.alignment, realSubcomposeImageScope.alignment)) {
            return false;
        }
        if (!k_2.a(this.contentScale, realSubcomposeImageScope.contentScale)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f, in
        // step with Float.hashCode.
        if (Float.compare(this.alpha, realSubcomposeImageScope.alpha) != 0) {
            return false;
        }
        if (!k_2.a(this.colorFilter, realSubcomposeImageScope.colorFilter)) {
            return false;
        }
        return this.clipToBounds == realSubcomposeImageScope.clipToBounds;
    }

    @Override
    public final int hashCode() {
        // Hash folding starts from parentScope and painter, multiplying by 31 at each step in
        // field order.
        int hashCode = (this.painter.hashCode() + (this.parentScope.hashCode() * 31)) * 31;
        String contentDescription = this.contentDescription;
        // Null contentDescription counts as 0; alignment and contentScale are folded in next, then
        // I.a takes alpha, the running value and 31.
        int hashCodeCombineFloat = I.a(this.alpha, (this.contentScale.hashCode() + ((this.alignment.hashCode() + ((hashCode + (contentDescription == null ? 0 : contentDescription.hashCode())) * 31)) * 31)) * 31, 31);
        m_2 colorFilter = this.colorFilter;
        // A null colorFilter counts as 0, and clipToBounds is added last as its Boolean hash.
        return Boolean.hashCode(this.clipToBounds) + ((hashCodeCombineFloat + (colorFilter != null ? colorFilter.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RealSubcomposeAsyncImageScope(parentScope=");
        sb.append(this.parentScope);
        sb.append(", painter=");
        sb.append(this.painter);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(", alignment=");
        sb.append(this.alignment);
        sb.append(", contentScale=");
        sb.append(this.contentScale);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", colorFilter=");
        sb.append(this.colorFilter);
        sb.append(", clipToBounds=");
        sb.append(this.clipToBounds);
        sb.append(")");
        return sb.toString();
    }
}
