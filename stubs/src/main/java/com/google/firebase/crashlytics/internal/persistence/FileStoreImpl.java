// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.firebase.crashlytics.internal.persistence;

public class FileStoreImpl { public java.io.File getFilesDir() { return null; } }
