/*
 * Part of the backend stand-in (see StandInServer): an action's refusal, sent back with its HTTP
 * status as {"ret":false,"msg":...}.
 */
package standin.server;

public class ActionFailure extends RuntimeException {

    final int status;

    public ActionFailure(int status, String msg) {
        super(msg);
        this.status = status;
    }
}
