// Stand-in for the ixrerex SDK's marker of parameters handed to image processors.
package com.ixrerex.core.processor

interface ProcessorParameterInterface
