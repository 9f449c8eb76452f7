package app.core.module.service;

import com.razerdp.annotations.modules.ServiceImpl;

import app.core.ui.widget.messaging.api.PluginService;

@ServiceImpl
public class PluginServiceImpl implements PluginService {

}
