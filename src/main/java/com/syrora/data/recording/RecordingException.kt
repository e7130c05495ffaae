/*
 * A message-only exception type for the recording package.
 */
package com.syrora.data.recording

class RecordingException(message: String) : Exception(message)
