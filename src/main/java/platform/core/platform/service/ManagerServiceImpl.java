/*
 * An empty implementation of the ManagerService marker type that adds no members.
 */
package platform.core.platform.service;

import platform.core.common.module.core.platform.ManagerService;

public class ManagerServiceImpl implements ManagerService {
}
