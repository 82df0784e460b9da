// Compile shape of an obfuscated library internal that a merged class names: only the members it
// touches; the app never runs it.
package com.google.firebase.analytics.connector;

public interface AnalyticsConnector { void logEvent(String origin, String name, android.os.Bundle params); }
