// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.firebase.platforminfo;

public class LibraryVersion {}
