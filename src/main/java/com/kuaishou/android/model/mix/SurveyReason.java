package com.kuaishou.android.model.mix;

import java.io.Serializable;

/**
 * One answer a survey card offers.
 */
public class SurveyReason implements Serializable {

  private static final long serialVersionUID = 1L;
}
