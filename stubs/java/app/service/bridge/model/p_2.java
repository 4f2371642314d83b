// Stands in for the analytics SDK's page/element event builder under its short name (not to be had
// here): b() = builder, d(page), b(session), c(element), a(params), a(common params), c() = build.
package app.service.bridge.model;

import android.os.Bundle;

public class p_2 {
  private String mPage;
  private String mSession;
  private String mElement;
  private Bundle mParams;
  private d_2 mCommonParams;

  public static p_2 b() {
    return new p_2();
  }

  public p_2 d(String page) {
    mPage = page;
    return this;
  }

  public p_2 b(String session) {
    mSession = session;
    return this;
  }

  public p_2 c(String element) {
    mElement = element;
    return this;
  }

  public p_2 a(Bundle params) {
    mParams = params;
    return this;
  }

  public p_2 a(d_2 commonParams) {
    mCommonParams = commonParams;
    return this;
  }

  public p_2 c() {
    return this;
  }

  @Override
  public String toString() {
    return "page " + mPage + " session=" + mSession + " element=" + mElement + " " + mParams + " " + mCommonParams;
  }
}
