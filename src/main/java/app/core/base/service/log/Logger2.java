package app.core.base.service.log;

public class Logger2 extends app.core.base.common.util.Logger2 {
}
