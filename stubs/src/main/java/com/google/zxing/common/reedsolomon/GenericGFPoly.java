// Compile shape of zxing classes that the merged classes read by field (the served zxing keeps
// them private): only the members they touch.
package com.google.zxing.common.reedsolomon;

public class GenericGFPoly {
    public GenericGF field;
    public int[] coefficients;
    public GenericGFPoly(GenericGF field, int[] coefficients) {}
    public boolean isZero() { return false; }
    public int getDegree() { return 0; }
    public int getCoefficient(int degree) { return 0; }
    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) { return null; }
    public GenericGFPoly addOrSubtract(GenericGFPoly other) { return null; }
}
