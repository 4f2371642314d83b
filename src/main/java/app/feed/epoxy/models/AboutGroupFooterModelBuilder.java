/*
 * Chainable setters for AboutGroupFooterModel; each returns the builder for more calls.
 */
package app.feed.epoxy.models;

public interface AboutGroupFooterModelBuilder {
  AboutGroupFooterModelBuilder setCurrentUserId(String currentUserId);

  AboutGroupFooterModelBuilder setFooterText(CharSequence footerText);

  AboutGroupFooterModelBuilder setGender(String gender);
}
