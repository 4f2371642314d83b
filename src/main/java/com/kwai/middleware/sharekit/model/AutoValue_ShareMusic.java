/*
 * A music share's url and duration, fixed once built, compared by value against any ShareMusic.
 * The Builder keeps duration as an Integer so that "not set" can be told apart from 0. autoBuild
 * requires both url and duration and names every missing one in a single IllegalStateException.
 */
package com.kwai.middleware.sharekit.model;

/** Immutable value class of ShareMusic, with its builder (the form AutoValue generates). */
final class AutoValue_ShareMusic extends ShareMusic {
  private final String url;
  private final int duration;

  private AutoValue_ShareMusic(String url, int duration) {
    this.url = url;
    this.duration = duration;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public int duration() {
    return duration;
  }

  @Override
  public String toString() {
    return "ShareMusic{"
        + "url=" + url + ", "
        + "duration=" + duration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ShareMusic) {
      ShareMusic that = (ShareMusic) o;
      return (this.url == null ? that.url() == null : this.url.equals(that.url()))
          && this.duration == that.duration();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-and-xor over url then duration. For example, with url null and duration 5: 1 *
    // 1000003 = 1000003; xor 0 leaves it unchanged; times 1000003 wraps to -721379959 in int; xor
    // 5 gives -721379956.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= duration;
    return h$;
  }

  @Override
  public ShareMusic.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ShareMusic.Builder {
    private String url;
    private Integer duration;

    Builder() {
    }

    private Builder(ShareMusic source) {
      this.url = source.url();
      this.duration = source.duration();
    }

    @Override
    public ShareMusic.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public ShareMusic.Builder duration(int duration) {
      this.duration = duration;
      return this;
    }

    @Override
    public String url() {
      // Reading url before it is set throws IllegalStateException rather than returning null.
      if (url == null) {
        throw new IllegalStateException("Property \"url\" has not been set");
      }
      return url;
    }

    /**
     * With nothing set, the message is "Missing required properties: url duration".
     */
    @Override
    public ShareMusic autoBuild() {
      String missing = "";
      if (this.url == null) {
        missing += " url";
      }
      if (this.duration == null) {
        missing += " duration";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ShareMusic(
          this.url,
          this.duration);
    }
  }
}
