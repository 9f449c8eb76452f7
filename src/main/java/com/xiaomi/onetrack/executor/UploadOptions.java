package com.xiaomi.onetrack.executor;

/**
 * Options of an upload scheduler; the shared scheduler is made without any.
 */
public class UploadOptions {
}
