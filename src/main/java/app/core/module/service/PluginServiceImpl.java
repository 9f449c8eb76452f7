package app.core.module.service;

import com.razerdp.annotations.modules.ServiceImpl;

import app.core.base.service.registry.api.PluginService;

@ServiceImpl
public class PluginServiceImpl implements PluginService {

}
