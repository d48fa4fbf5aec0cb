package com.zalnotix.easybridge.manager.model;

/** One H5 package listed in an app upgrade's version info (UpgradeVersionInfo.h5). */
public class PackageInfo {
}
