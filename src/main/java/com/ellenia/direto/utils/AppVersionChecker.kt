/*
 * Compares the installed app's versionName with a minimum version from the repository's local
 * config, and asks the dialog shower to prompt an update when the app is older. checkVersion
 * starts a sync, then observes the local config with the shower as lifecycle owner, so later
 * config emissions are checked again while the owner is active.
 */
package com.ellenia.direto.utils

import android.app.Application
import android.arch.lifecycle.Observer
import android.content.pm.PackageManager

import com.ellenia.direto.extensions.isVersionAtLeast
import com.ellenia.direto.repositories.AppConfigRepository

import timber.log.Timber

class AppVersionChecker(private val repository: AppConfigRepository,
                        private val application: Application) {
    fun checkVersion(dialogShower: UpdateAppDialogShower) {
        repository.sync()
        // The observer captures this flag, so the dialog is shown at most once per checkVersion
        // call even if the config emits again.
        var dialogShown = false
        repository.getLocalConfig().observe(dialogShower, Observer { config ->
            val minVersion: String? = config?.minAppVersion
            if (minVersion != null) {
                try {
                    val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
                    val currentVersion = packageInfo.versionName
                    if (currentVersion != null && !currentVersion.isVersionAtLeast(minVersion)) {
                            if (!dialogShown) {
                                dialogShown = true
                                dialogShower.showUpdateDialog()
                            }
                        }

                } catch (e: PackageManager.NameNotFoundException) {
                    Timber.e(e, "error trying to get app version")
                }
            }
        })
    }
}
