package com.model.core.base.sync.observable;

import io.reactivex.Observable;

/** A model that announces its changes: observable() emits the model each time it changes. */
public interface ObservableModel<T> {
  Observable<T> observable();
}
