package com.zenlanex.netrequest.mvvm.event

/**
 * 将接口加在ViewModel中需要监听的对象上
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ObservedEvent
