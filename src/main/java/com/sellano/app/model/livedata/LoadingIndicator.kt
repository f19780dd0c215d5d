/*
 * Show and hide callbacks for the LiveData observers, plus optional progress.
 */
package com.sellano.app.model.livedata

interface LoadingIndicator {

  fun showLoadingIndicator()

  /**
   * Ignores progress by default. Only LOADING results with an Int payload call this.
   */
  fun updateProgress(progress: Int){}

  fun hideLoadingIndicator()
}
