/*
 * Integer codes that tag the events sent over RxBus, so that a subscriber can tell which event a
 * message carries.
 */
package com.galrenex.state;

/**
 * The codes run from 1 to 10 and are plain ints compared by value. A new event needs a number not
 * used here, or two events would look alike to a subscriber.
 */
public class EventCodeBean {

    /**
     * RxBus:认证一的事件
     */
    public static final int FragmentAuthOne = 1;

    /**
     * RxBus:认证二的事件
     */
    public static final int FragmentAuthTwo = 2;


    /**
     * RxBus:AuthThree的事件
     */
    public static final int FragmentAuthThree = 3;

    /**
     * RxBus:登录
     */
    public static final int login = 4;

    /**
     * RxBus:认证一onActivityResult的事件
     */
    public static final int FragmentAuthOne_onActivityResult = 5;

    /**
     * RxBus:认证三onActivityResult的事件
     */
    public static final int FragmentAuthThree_onActivityResult = 6;

    /**
     * RxBus:传递认证第三步数据
     */
    public static final int AuthThreeDataBean = 7;

    /**
     * RxBus:返回键返回事件
     */
    public static final int PagerBackCode = 8;

    /**
     * RxBus:刷新首页list
     */
    public static final int IndexSelect = 9;

    /**
     * RxBus:过磅历史界面传递数据给过磅记录界面
     */
    public static final int HistoryData = 10;


}
