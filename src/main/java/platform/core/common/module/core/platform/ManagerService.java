package platform.core.common.module.core.platform;

// A service type that a registry keys its implementations by.
public interface ManagerService {
}
