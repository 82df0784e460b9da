// Compile shape of zxing classes that the merged classes read by field (the served zxing keeps
// them private): only the members they touch.
package com.google.zxing.common.reedsolomon;

public class GenericGF {
    public int[] expTable, logTable;
    public int size, generatorBase;
    public GenericGFPoly zero;
    public int multiply(int a, int b) { return 0; }
    public GenericGFPoly buildMonomial(int degree, int coefficient) { return null; }
}
