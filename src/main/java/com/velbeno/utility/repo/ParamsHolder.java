/*
 * Pairs a parameter object with the owner keys that reference it. Only mParams is serialized, and
 * readObject gives mOwners a new empty set, because a transient field is left null after
 * deserialization.
 */
package com.velbeno.utility.repo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class ParamsHolder<T> implements Serializable {
  public static final long serialVersionUID = 7292526363285846498L;
  public final T mParams;
  public transient Set<String> mOwners = new HashSet<>();

  public ParamsHolder(T params) {
    mParams = params;
  }

  private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
    inputStream.defaultReadObject();
    mOwners = new HashSet<>();
  }
}
