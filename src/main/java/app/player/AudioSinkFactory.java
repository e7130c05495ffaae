/*
 * Builds the audio sink for the player and chooses its audio capabilities and its processor chain
 * from the manager's preferences each time the library asks for a sink. Capabilities use the
 * library defaults when preferences are absent or passthrough is off. They use the device's
 * reported capabilities when passthrough is on and no formats are chosen. Otherwise they pair the
 * encodings of the chosen preset formats with the device's channel limit. Processors go in a fixed
 * order: night-mode compressor, gain, channel mixer, then the delay processor; only the first
 * three are optional.
 */
package app.player;

import android.content.Context;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import kotlin.text.StringsKt;

import com.syrora.data.prefs.AppPreferences;

import com.syrora.player.AudioPassthroughPresets;
import com.syrora.player.DelayAudioProcessor;
import com.syrora.player.GainAudioProcessor;
import com.syrora.player.NightModeCompressor;
import com.syrora.player.TargetChannelMixer;

/**
 * Extends [DefaultRenderersFactory] to inject
 * the [DelayAudioProcessor] into the audio pipeline.
 */
public final class AudioSinkFactory extends DefaultRenderersFactory {
    /**
     * Source of the preferences, read again on every buildAudioSink call, so changed settings
     * reach only sinks built after the change.
     */
    public final PlayerManager manager;
    /**
     * Appended as the last processor in every chain, whatever the preferences say.
     */
    public final DelayAudioProcessor extraProcessor;

    public AudioSinkFactory(PlayerManager manager, DelayAudioProcessor extraProcessor, Context context) {
        super(context);
        this.manager = manager;
        this.extraProcessor = extraProcessor;
    }

    @Override
    public final AudioSink buildAudioSink(Context context, boolean enableFloatOutput,
            boolean enableAudioTrackPlaybackParams) {
        // Float output and AudioTrack playback parameters are passed on exactly as the library
        // requested; only capabilities and processors are customized here.
        DefaultAudioSink.Builder builder = new DefaultAudioSink.Builder(context).setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams);
        PlayerManager manager = this.manager;
        AppPreferences preferences = manager.getPreferences();
        AudioCapabilities capabilities;
        // No preferences is treated like passthrough switched off, so default capabilities are
        // used.
        if (preferences == null) {
            capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
        } else {
            if (!preferences.getAudioPassthroughEnabled()) {
                capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
            } else {
                Set<String> selectedFormats = preferences.getAudioPassthroughFormats();
                if (selectedFormats.isEmpty()) {
                    // With passthrough on and an empty selection, the sink defers entirely to what
                    // the connected device reports.
                    capabilities = AudioCapabilities.getCapabilities(context);
                } else {
                    // A format name without encodings contributes none. If no encoding remains,
                    // default capabilities are used.
                    int[] supportedEncodings = AudioPassthroughPresets.INSTANCE.encodingsFor(selectedFormats);
                    if (supportedEncodings.length == 0) {
                        capabilities = AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES;
                    } else {
                        // Only the encoding list is overridden; the channel limit still comes from
                        // the device, so a custom list cannot raise it.
                        int maxChannelCount = AudioCapabilities.getCapabilities(context).getMaxChannelCount();
                        capabilities = new AudioCapabilities(supportedEncodings, maxChannelCount);
                    }
                }
            }
        }
        DefaultAudioSink.Builder capableBuilder = builder.setAudioCapabilities(capabilities);
        ArrayList processorList = new ArrayList<>();
        // Preferences are fetched a second time here; a null result skips night mode and gain and
        // leaves the channel mode at auto.
        AppPreferences audioPreferences = manager.getPreferences();
        if (audioPreferences != null && audioPreferences.getAudioNightMode()) {
            processorList.add(new NightModeCompressor());
        }
        int gainDb;
        if (audioPreferences != null) {
            gainDb = audioPreferences.getAudioGainDb();
        } else {
            gainDb = 0;
        }
        // Only a positive stored gain adds a stage; 0, which is also the value used without
        // preferences, adds none.
        if (gainDb > 0) {
            GainAudioProcessor gainProcessor = new GainAudioProcessor();
            // Clamped to -18..18 dB and converted to a linear amplitude factor
            gainProcessor.setGainDb(gainDb);
            processorList.add(gainProcessor);
        }
        // A null, empty or blank setting keeps auto, which the switch below maps to no mixer.
        String channelMode = "auto";
        if (audioPreferences != null) {
            String string = audioPreferences.getAudioChannelMode();
            if (string == null) {
                string = "";
            }
            if (!StringsKt.isBlank(string)) {
                channelMode = string;
            }
        }
        int channelCount;
        // Maps the layout name to a target channel count; for example, "5.1" gives 6, while auto
        // or any unrecognized name gives 0.
        switch (channelMode) {
            case "2.0":
                channelCount = 2;
                break;
            case "5.1":
                channelCount = 6;
                break;
            case "7.1":
                channelCount = 8;
                break;
            default:
                channelCount = 0;
                break;
        }
        if (channelCount > 0) {
            TargetChannelMixer channelProcessor = new TargetChannelMixer();
            channelProcessor.setTargetChannels(channelCount);
            processorList.add(channelProcessor);
        }
        // Added last so that it receives audio after compression, gain and remixing.
        processorList.add(extraProcessor);
        AudioProcessor[] processors = (AudioProcessor[]) processorList.toArray(new AudioProcessor[0]);
        // The chain runs the processors in array order and is handed a copy of the array.
        DefaultAudioSink sink = capableBuilder.setAudioProcessorChain(
                new DefaultAudioSink.DefaultAudioProcessorChain(Arrays.copyOf(processors, processors.length))).build();
        return sink;
    }
}
