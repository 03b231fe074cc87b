package cn.calsaza.hnbusiness.function.command.base;

/**
 * desc: WeChatMiniProgramReceiver/PushOffReceiver
 */
abstract public class Receiver {

}
