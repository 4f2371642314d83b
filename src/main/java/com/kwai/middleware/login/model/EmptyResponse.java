/*
 * Serializable model with no fields, for replies whose body carries no data.
 */
package com.kwai.middleware.login.model;

import java.io.Serializable;

public class EmptyResponse implements Serializable {

    public static final long serialVersionUID = 8302022769590984216L;
}
