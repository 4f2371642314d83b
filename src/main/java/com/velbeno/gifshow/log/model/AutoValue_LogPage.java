/*
 * Immutable value that holds one page descriptor for logging as eighteen properties. Each property
 * is fixed at construction and read through an accessor that overrides LogPage; equals, hashCode
 * and toString are all based on the values. The private constructor is reached through the nested
 * Builder's autoBuild, which first checks that page2 and the six primitive properties have been
 * set. page2 is the only reference property the code forces to be non-null. Every other reference
 * may be null, and equals, hashCode and toString each handle that case.
 */
package com.velbeno.gifshow.log.model;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import androidx.annotation.NonNull;

public final class AutoValue_LogPage extends LogPage {

  /**
   * Fields are public and final and hold exactly what the constructor received; the protobuf
   * messages are stored by reference, not copied. A caller that later changes a message it passed
   * in also changes what this object reports and hashes.
   */
  public final int page;
  /**
   * The one reference field that equals and hashCode dereference without a null check; setPage2
   * and autoBuild guarantee it is non-null.
   */
  public final String page2;
  public final String scene;
  public final int category;
  public final String subPages;
  public final String params;
  public final String extraName;
  public final int status;
  public final int pageType;
  public final int showType;
  public final ClientEvent.ElementPackage elementPackage;
  public final ClientContent.ContentPackage contentPackage;
  public final ClientContentWrapper.ContentWrapper contentWrapper;
  public final String contentWrapperString;
  public final ClientEvent.ExpTagTrans expTagTrans;
  public final ClientContent.ContentPackage contentPackageOnLeave;
  public final long createDuration;
  public final CommonParams commonParams;

  /**
   * Stores each argument as given, with no validation of its own. The required-property checks
   * live in Builder.autoBuild, which is the only caller in this class.
   */
  private AutoValue_LogPage(
      int page,
      String page2,
      String scene,
      int category,
      String subPages,
      String params,
      String extraName,
      int status,
      int pageType,
      int showType,
      ClientEvent.ElementPackage elementPackage,
      ClientContent.ContentPackage contentPackage,
      ClientContentWrapper.ContentWrapper contentWrapper,
      String contentWrapperString,
      ClientEvent.ExpTagTrans expTagTrans,
      ClientContent.ContentPackage contentPackageOnLeave,
      long createDuration,
      CommonParams commonParams) {
    this.page = page;
    this.page2 = page2;
    this.scene = scene;
    this.category = category;
    this.subPages = subPages;
    this.params = params;
    this.extraName = extraName;
    this.status = status;
    this.pageType = pageType;
    this.showType = showType;
    this.elementPackage = elementPackage;
    this.contentPackage = contentPackage;
    this.contentWrapper = contentWrapper;
    this.contentWrapperString = contentWrapperString;
    this.expTagTrans = expTagTrans;
    this.contentPackageOnLeave = contentPackageOnLeave;
    this.createDuration = createDuration;
    this.commonParams = commonParams;
  }

  /**
   * Still compared in equals and hashed in hashCode despite the deprecation.
   */
  @Deprecated
  @Override
  public int page() {
    return page;
  }

  /**
   * Never null for a value built through autoBuild, because setPage2 throws on null and autoBuild
   * throws when page2 was never set.
   */
  @NonNull
  @Override
  public String page2() {
    return page2;
  }

  @Override
  public String scene() {
    return scene;
  }

  @Override
  public int category() {
    return category;
  }

  @Override
  public String subPages() {
    return subPages;
  }

  @Override
  public String params() {
    return params;
  }

  @Override
  public String extraName() {
    return extraName;
  }

  @Override
  public int status() {
    return status;
  }

  @Override
  public int pageType() {
    return pageType;
  }

  @Override
  public int showType() {
    return showType;
  }

  @Override
  public ClientEvent.ElementPackage elementPackage() {
    return elementPackage;
  }

  @Override
  public ClientContent.ContentPackage contentPackage() {
    return contentPackage;
  }

  @Override
  public ClientContentWrapper.ContentWrapper contentWrapper() {
    return contentWrapper;
  }

  @Override
  public String contentWrapperString() {
    return contentWrapperString;
  }

  @Override
  public ClientEvent.ExpTagTrans expTagTrans() {
    return expTagTrans;
  }

  /**
   * A slot separate from contentPackage, filled only through Builder.setContentPackageOnLeave.
   */
  @Override
  public ClientContent.ContentPackage contentPackageOnLeave() {
    return contentPackageOnLeave;
  }

  @Override
  public long createDuration() {
    return createDuration;
  }

  @Override
  public CommonParams commonParams() {
    return commonParams;
  }

  /**
   * Concatenates every property in declaration order; null references print as "null", and message
   * objects print through their own toString.
   */
  @Override
  public String toString() {
    return "LogPage{"
        + "page=" + page + ", "
        + "page2=" + page2 + ", "
        + "scene=" + scene + ", "
        + "category=" + category + ", "
        + "subPages=" + subPages + ", "
        + "params=" + params + ", "
        + "extraName=" + extraName + ", "
        + "status=" + status + ", "
        + "pageType=" + pageType + ", "
        + "showType=" + showType + ", "
        + "elementPackage=" + elementPackage + ", "
        + "contentPackage=" + contentPackage + ", "
        + "contentWrapper=" + contentWrapper + ", "
        + "contentWrapperString=" + contentWrapperString + ", "
        + "expTagTrans=" + expTagTrans + ", "
        + "contentPackageOnLeave=" + contentPackageOnLeave + ", "
        + "createDuration=" + createDuration + ", "
        + "commonParams=" + commonParams
        + "}";
  }

  /**
   * Accepts any LogPage, not only this class, and reads the other side through its accessors, so
   * another implementation holding equal values compares equal. Primitives use ==, and page2 calls
   * equals directly because it is non-null here. Every other reference treats two nulls as equal.
   * A null argument fails the instanceof test and falls through to false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogPage) {
      LogPage that = (LogPage) o;
      return (this.page == that.page())
          && (this.page2.equals(that.page2()))
          && ((this.scene == null) ? (that.scene() == null) : this.scene.equals(that.scene()))
          && (this.category == that.category())
          && ((this.subPages == null) ? (that.subPages() == null) : this.subPages.equals(that.subPages()))
          && ((this.params == null) ? (that.params() == null) : this.params.equals(that.params()))
          && ((this.extraName == null) ? (that.extraName() == null) : this.extraName.equals(that.extraName()))
          && (this.status == that.status())
          && (this.pageType == that.pageType())
          && (this.showType == that.showType())
          && ((this.elementPackage == null) ? (that.elementPackage() == null) : this.elementPackage.equals(that.elementPackage()))
          && ((this.contentPackage == null) ? (that.contentPackage() == null) : this.contentPackage.equals(that.contentPackage()))
          && ((this.contentWrapper == null) ? (that.contentWrapper() == null) : this.contentWrapper.equals(that.contentWrapper()))
          && ((this.contentWrapperString == null) ? (that.contentWrapperString() == null) : this.contentWrapperString.equals(that.contentWrapperString()))
          && ((this.expTagTrans == null) ? (that.expTagTrans() == null) : this.expTagTrans.equals(that.expTagTrans()))
          && ((this.contentPackageOnLeave == null) ? (that.contentPackageOnLeave() == null) : this.contentPackageOnLeave.equals(that.contentPackageOnLeave()))
          && (this.createDuration == that.createDuration())
          && ((this.commonParams == null) ? (that.commonParams() == null) : this.commonParams.equals(that.commonParams()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the same eighteen properties that equals compares, in the same order. Each step
    // multiplies the running value by 1000003 and XORs in the next property's hash, with a null
    // reference contributing 0. Example: starting from h = 1 with page = 5, the first step gives
    // 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.page;
    h *= 1000003;
    h ^= this.page2.hashCode();
    h *= 1000003;
    h ^= (this.scene == null) ? 0 : this.scene.hashCode();
    h *= 1000003;
    h ^= this.category;
    h *= 1000003;
    h ^= (this.subPages == null) ? 0 : this.subPages.hashCode();
    h *= 1000003;
    h ^= (this.params == null) ? 0 : this.params.hashCode();
    h *= 1000003;
    h ^= (this.extraName == null) ? 0 : this.extraName.hashCode();
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.pageType;
    h *= 1000003;
    h ^= this.showType;
    h *= 1000003;
    h ^= (this.elementPackage == null) ? 0 : this.elementPackage.hashCode();
    h *= 1000003;
    h ^= (this.contentPackage == null) ? 0 : this.contentPackage.hashCode();
    h *= 1000003;
    h ^= (this.contentWrapper == null) ? 0 : this.contentWrapper.hashCode();
    h *= 1000003;
    h ^= (this.contentWrapperString == null) ? 0 : this.contentWrapperString.hashCode();
    h *= 1000003;
    h ^= (this.expTagTrans == null) ? 0 : this.expTagTrans.hashCode();
    h *= 1000003;
    h ^= (this.contentPackageOnLeave == null) ? 0 : this.contentPackageOnLeave.hashCode();
    h *= 1000003;
    // The long is folded by XORing its upper 32 bits into its lower ones, and the compound ^=
    // keeps only the low 32 bits of the result. For createDuration = 0x100000002 the term is 1 ^
    // 0x100000002 = 0x100000003, which contributes 3.
    h ^= (this.createDuration >>> 32) ^ this.createDuration;
    h *= 1000003;
    h ^= (this.commonParams == null) ? 0 : this.commonParams.hashCode();
    return h;
  }

  /**
   * Keeps the primitive properties as boxed Integer and Long so that null means "never set", which
   * autoBuild relies on to report missing values. Reference properties other than page2 have no
   * such tracking, so leaving one unset just yields null in the built value. Setters return this
   * for chaining, and calling autoBuild again produces another, equal instance.
   */
  static final class Builder extends LogPage.Builder {
    public Integer page;
    public String page2;
    public String scene;
    public Integer category;
    public String subPages;
    public String params;
    public String extraName;
    public Integer status;
    public Integer pageType;
    public Integer showType;
    public ClientEvent.ElementPackage elementPackage;
    public ClientContent.ContentPackage contentPackage;
    public ClientContentWrapper.ContentWrapper contentWrapper;
    public String contentWrapperString;
    public ClientEvent.ExpTagTrans expTagTrans;
    public ClientContent.ContentPackage contentPackageOnLeave;
    public Long createDuration;
    public CommonParams commonParams;
    public Builder() {
    }

    @Override
    public LogPage.Builder setPage(int page) {
      // Autoboxing into the Integer field is what marks page as set for autoBuild and page().
      this.page = page;
      return this;
    }

    @Override
    public LogPage.Builder setPage2(String page2) {
      // Fails at the setter with NullPointerException, so a null page2 is caught where it is
      // passed rather than at autoBuild.
      if (page2 == null) {
        throw new NullPointerException("Null page2");
      }
      this.page2 = page2;
      return this;
    }

    @Override
    public LogPage.Builder setScene(String scene) {
      this.scene = scene;
      return this;
    }

    @Override
    public LogPage.Builder setCategory(int category) {
      this.category = category;
      return this;
    }

    @Override
    public LogPage.Builder setSubPages(String subPages) {
      this.subPages = subPages;
      return this;
    }

    @Override
    public LogPage.Builder setParams(String params) {
      this.params = params;
      return this;
    }

    @Override
    public LogPage.Builder setExtraName(String extraName) {
      this.extraName = extraName;
      return this;
    }

    @Override
    public LogPage.Builder setStatus(int status) {
      this.status = status;
      return this;
    }

    @Override
    public LogPage.Builder setPageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    @Override
    public LogPage.Builder setShowType(int showType) {
      this.showType = showType;
      return this;
    }

    @Override
    public LogPage.Builder setElementPackage(ClientEvent.ElementPackage elementPackage) {
      this.elementPackage = elementPackage;
      return this;
    }

    @Override
    public LogPage.Builder setContentPackage(ClientContent.ContentPackage contentPackage) {
      this.contentPackage = contentPackage;
      return this;
    }

    @Override
    public LogPage.Builder setContentWrapper(ClientContentWrapper.ContentWrapper contentWrapper) {
      this.contentWrapper = contentWrapper;
      return this;
    }

    @Override
    public LogPage.Builder setContentWrapperString(String contentWrapperString) {
      this.contentWrapperString = contentWrapperString;
      return this;
    }

    @Override
    public LogPage.Builder setExpTagTrans(ClientEvent.ExpTagTrans expTagTrans) {
      this.expTagTrans = expTagTrans;
      return this;
    }

    @Override
    public LogPage.Builder setContentPackageOnLeave(ClientContent.ContentPackage contentPackage) {
      // Despite the parameter name, this fills contentPackageOnLeave and leaves contentPackage
      // untouched.
      this.contentPackageOnLeave = contentPackage;
      return this;
    }

    @Override
    public LogPage.Builder setCreateDuration(long createDuration) {
      this.createDuration = createDuration;
      return this;
    }

    @Override
    public LogPage.Builder setCommonParams(CommonParams commonParams) {
      this.commonParams = commonParams;
      return this;
    }

    /**
     * Lets code read page before building. It throws IllegalStateException if setPage was never
     * called, rather than failing on an unboxed null.
     */
    @Override
    public int page() {
      if (page == null) {
        throw new IllegalStateException("Property \"page\" has not been set");
      }
      return page;
    }

    /**
     * Same guard as page(), for page2.
     */
    @Override
    public String page2() {
      if (page2 == null) {
        throw new IllegalStateException("Property \"page2\" has not been set");
      }
      return page2;
    }

    /**
     * Collects the name of every unset required property into one message rather than stopping at
     * the first. For example, a builder with only page and page2 set throws "Missing required
     * properties: category status pageType showType createDuration". The boxed values are unboxed
     * in the constructor call only after this check has passed.
     */
    @Override
    public LogPage autoBuild() {
      String missing = "";
      if (page == null) {
        missing += " page";
      }
      if (page2 == null) {
        missing += " page2";
      }
      if (category == null) {
        missing += " category";
      }
      if (status == null) {
        missing += " status";
      }
      if (pageType == null) {
        missing += " pageType";
      }
      if (showType == null) {
        missing += " showType";
      }
      if (createDuration == null) {
        missing += " createDuration";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LogPage(
          page,
          page2,
          scene,
          category,
          subPages,
          params,
          extraName,
          status,
          pageType,
          showType,
          elementPackage,
          contentPackage,
          contentWrapper,
          contentWrapperString,
          expTagTrans,
          contentPackageOnLeave,
          createDuration,
          commonParams);
    }

  }

}
