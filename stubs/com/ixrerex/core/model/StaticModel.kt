// Stand-in for the ixrerex SDK's marker interface of models kept by the data manager.
package com.ixrerex.core.model

interface StaticModel
