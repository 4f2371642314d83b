package app.router;

import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * A registry of URL regex patterns and their rules.
 */
public class UrlPatternRegistry {
  /**
   * Pairs the compiled pattern with its rule, so each regex is compiled only once, at
   * registration.
   */
  private static class PatternEntry {
    @androidx.annotation.NonNull
    public Pattern pattern;
    @androidx.annotation.NonNull
    public UrlRule rule;

    public PatternEntry(@androidx.annotation.NonNull Pattern pattern, @androidx.annotation.NonNull UrlRule rule) {
      this.pattern = pattern;
      this.rule = rule;
    }
  }

  @androidx.annotation.NonNull
  public ConcurrentHashMap<String, PatternEntry> patterns =
      new ConcurrentHashMap<String, PatternEntry>();

  /**
   * Add a regex pattern to the registry. Invalid patterns are ignored.
   *
   * @param urlPattern A java regex pattern.
   * @param rule The rule to add.
   */
  public void register(@androidx.annotation.NonNull String urlPattern, @androidx.annotation.NonNull UrlRule rule) {
    // A regex that fails to compile is dropped silently and no entry is added.
    Pattern pattern = compilePattern(urlPattern);
    if (pattern == null) {
      return;
    }

    PatternEntry entry = new PatternEntry(pattern, rule);
    // Keyed by the raw pattern string; registering the same string again keeps the first rule.
    patterns.putIfAbsent(urlPattern, entry);
  }

  /**
   * Returns null instead of throwing on a syntax error.
   */
  public final Pattern compilePattern(String urlPattern) {
    try {
      return Pattern.compile(urlPattern);
    } catch (PatternSyntaxException e ) {
      return null;
    }
  }
}
