/*
 * Plain holder that pairs a target user id with an alias, plus column-name constants for those two
 * fields. The id is a boxed Long and may be null, unlike targetId.
 */
package com.kwai.middleware.artorias.db.entity;

public class KMAlias {

  public static final String COLUMN_ALIAS = "alias";
  public static final String COLUMN_TARGET_ID = "targetId";
  public Long id;
  public long targetId;
  public String alias;

  public KMAlias(Long id, long targetId, String alias) {
    this.id = id;
    this.targetId = targetId;
    this.alias = alias;
  }

  public KMAlias() {
  }

  public String getAlias() {
    return alias;
  }

  public Long getId() {
    return id;
  }

  public long getTargetId() {
    return targetId;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setTargetId(long targetId) {
    this.targetId = targetId;
  }
}
