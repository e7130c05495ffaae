/*
 * ViewModel that only holds the IptvRepository it is constructed with. It has no methods of its
 * own.
 */
package app.vod;

import androidx.lifecycle.ViewModel;

import com.syrora.data.repository.IptvRepository;

public final class VodPlaybackViewModel extends ViewModel {
    public final IptvRepository repository;

    public VodPlaybackViewModel(IptvRepository repository) {
        this.repository = repository;
    }
}
