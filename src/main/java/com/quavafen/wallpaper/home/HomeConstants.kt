package com.quavafen.wallpaper.home

import com.quavafen.template.TemplateCipher

/**
 * 首页常量
 */
private val homeKey = TemplateCipher.decryptSecondary("")
