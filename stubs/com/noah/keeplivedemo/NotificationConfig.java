package com.noah.keeplivedemo;

/**
 * Stand-in for the keep-alive library's notification settings (an outside library that no registry
 * serves). AppConfig only stores and hands back an instance.
 */
public class NotificationConfig {
}
