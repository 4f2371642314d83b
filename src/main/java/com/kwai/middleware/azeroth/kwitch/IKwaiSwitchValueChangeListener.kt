package com.kwai.middleware.azeroth.kwitch

/** Observes one switch value of type T (IKwaiSwitch.addObserver / removeObserver). */
interface IKwaiSwitchValueChangeListener<T>
