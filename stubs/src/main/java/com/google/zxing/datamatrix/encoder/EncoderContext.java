// Compile shape of zxing classes that the merged classes read by field (the served zxing keeps
// them private): only the members they touch.
package com.google.zxing.datamatrix.encoder;

public class EncoderContext {
    public String msg;
    public int pos, newEncoding;
    public SymbolInfo symbolInfo;
    public StringBuilder codewords;
    public boolean hasMoreCharacters() { return false; }
    public char getCurrentChar() { return 0; }
    public int getCodewordCount() { return 0; }
    public void updateSymbolInfo(int len) {}
}
