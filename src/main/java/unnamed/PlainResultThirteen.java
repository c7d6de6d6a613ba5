package unnamed;

/**
 * Carries only code and msg; the no-arg form leaves code 0.
 */
public class PlainResultThirteen extends BaseResult {

    public PlainResultThirteen() {
        super();
    }

    public PlainResultThirteen(int code, String msg) {
        super(code, msg);
    }

}
