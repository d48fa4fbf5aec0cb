// Stand-in for the ixrerex SDK's marker interfaces of views and the scan parts that check them.
package com.ixrerex.core.interfaces

interface ViewInterface

interface CheckInterface : ViewInterface
