package cn.calsaza.hnbusiness.function.event;

/**
 * Desc   有查看过的对象
 */
public class EventOnViewDetail {

}
