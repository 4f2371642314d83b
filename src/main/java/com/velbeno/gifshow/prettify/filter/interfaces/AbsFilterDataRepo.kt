package com.velbeno.gifshow.prettify.filter.interfaces

/** The base of the Java filter repos: they keep the interface's entrance and slots unless they override them. */
abstract class AbsFilterDataRepo : IFilterDataRepo
