/*
 * Process-wide Guava event bus singleton. getInstance returns the one shared instance and
 * postEvent accepts only BaseEventModel events. register and unregister catch the exceptions Guava
 * throws, e.g. when unregistering an object that was never registered.
 */
package com.normero.mvp.lib.base.eventbus;

/**
 * @desc 描述: 自定义eventbus 继承于google eventbus
 */

public class EventBus extends com.google.common.eventbus.EventBus{
    static final EventBus eventBus = new EventBus();

    public static EventBus getInstance(){
        return eventBus;
    }

    public void postEvent(BaseEventModel event){
        post(event);
    }

    @Override
    public void register(Object object) {
        try {
            super.register(object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void unregister(Object object) {
        try {
            super.unregister(object);
        }catch (Exception e){
        }
    }
}
