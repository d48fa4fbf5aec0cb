// Stand-in for the ixrerex SDK's marker for the extra parameters an image processor takes with a frame.
package com.ixrerex.core.processor

interface ProcessorParameterInterface
