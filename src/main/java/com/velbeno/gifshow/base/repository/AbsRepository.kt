package com.velbeno.gifshow.base.repository

//抽象仓库类
interface AbsRepository
