/*
 * Holds a 2D affine transform as six floats and lets callers compose it, invert it and apply it to
 * points. Set2 is the one writer behind Copy, Multiply and Invert, so every update replaces all
 * six fields at once. Java evaluates all of Set2's arguments from the old fields before any
 * assignment runs. Multiply composes on the right, so the matrix passed in is applied to a point
 * before this one. Transform hands back a newly allocated vector on each call and leaves the
 * matrix unchanged.
 */
package com.brinomex.aq2free;

// 2D affine transformation matrix: [a c x; b d y]
class c_CMatrix {
    float m_a = 0.0f;
    float m_b = 0.0f;
    float m_c = 0.0f;
    float m_d = 0.0f;
    float m_x = 0.0f;
    float m_y = 0.0f;
    public final int p_Identity() {
        this.m_a = 1.0f;
        this.m_b = 0.0f;
        this.m_c = 0.0f;
        this.m_d = 1.0f;
        this.m_x = 0.0f;
        this.m_y = 0.0f;
        return 0;
    }
    public final c_CMatrix m_CMatrix_new() {
        p_Identity();
        return this;
    }
    public final int p_Set2(float f_scaleX, float f_skewY, float f_skewX, float f_scaleY, float f_translateX, float f_translateY) {
        this.m_a = f_scaleX;
        this.m_b = f_skewY;
        this.m_c = f_skewX;
        this.m_d = f_scaleY;
        this.m_x = f_translateX;
        this.m_y = f_translateY;
        return 0;
    }
    public final int p_Copy(c_CMatrix f_m) {
        p_Set2(f_m.m_a, f_m.m_b, f_m.m_c, f_m.m_d, f_m.m_x, f_m.m_y);
        return 0;
    }
    public final c_CMatrix m_CMatrix_new2(c_CMatrix f_m) {
        p_Copy(f_m);
        return this;
    }
    public final int p_Translate(float f_x, float f_y) {
        // The offset is mapped through the linear part, so it moves the origin in local units:
        // with a=2 and c=0, Translate(3,0) adds 6 to m_x.
        this.m_x += this.m_a * f_x + this.m_c * f_y;
        this.m_y += this.m_b * f_x + this.m_d * f_y;
        return 0;
    }
    public final int p_Multiply(float f_scaleX, float f_skewY, float f_skewX, float f_scaleY, float f_translateX, float f_translateY) {
        // Computes this × argument. Example: this is a scale of 2 (a=d=2, rest 0); multiplying by
        // a translation of (5,0) gives m_x = 2*5 + 0 + 0 = 10.
        p_Set2(this.m_a * f_scaleX + this.m_c * f_skewY, f_scaleX * this.m_b + f_skewY * this.m_d, this.m_a * f_skewX + this.m_c * f_scaleY, f_skewX * this.m_b + f_scaleY * this.m_d, this.m_a * f_translateX + this.m_c * f_translateY + this.m_x, f_translateX * this.m_b + f_translateY * this.m_d + this.m_y);
        return 0;
    }
    public final int p_MultiplyMatrix(c_CMatrix f_m) {
        p_Multiply(f_m.m_a, f_m.m_b, f_m.m_c, f_m.m_d, f_m.m_x, f_m.m_y);
        return 0;
    }
    public final c_CMatrix p_Invert() {
        // A zero determinant gives float infinity or NaN here, not an exception.
        float i_det = 1.0f / (this.m_a * this.m_d - this.m_b * this.m_c);
        // Inverts in place and returns this for chaining. Example: a=d=2, x=4 gives a'=d'=0.5 and
        // x' = 0.5*(0*0 - 2*4) = -4.
        p_Set2(i_det * this.m_d, -i_det * this.m_b, -i_det * this.m_c, i_det * this.m_a, i_det * (this.m_c * this.m_y - this.m_d * this.m_x), i_det * (this.m_b * this.m_x - this.m_a * this.m_y));
        return this;
    }
    public final c_Vec2 p_Transform(float f_x, float f_y) {
        // A fresh vector per call, so callers may keep the result.
        c_Vec2 t_v = (new c_Vec2()).m_Vec2_new2();
        t_v.m_x = this.m_a * f_x + this.m_c * f_y + this.m_x;
        t_v.m_y = this.m_b * f_x + this.m_d * f_y + this.m_y;
        return t_v;
    }
}
