package com.xm.ark.adcore.core;

/** Stand-in for the ad SDK's per-request parameters (ad service, not rebuilt). */
public class AdWorkerParams {
}
