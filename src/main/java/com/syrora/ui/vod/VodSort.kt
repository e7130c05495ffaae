/*
 * Lists the two sort orders a VodQuery can carry.
 */
package com.syrora.ui.vod

enum class VodSort { DEFAULT, POPULARITY }
