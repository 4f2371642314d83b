package com.kwai.middleware.ztrelation.model;

import java.io.Serializable;

/**
 * Answer of /add. Its callers only look at whether it arrived, so it carries no fields.
 */
public class RelationAddResponse implements Serializable {
    private static final long serialVersionUID = 1L;
}
