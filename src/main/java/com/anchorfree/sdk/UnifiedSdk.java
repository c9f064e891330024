/*
 * Holds the SDK singleton and the static entry points that reach it through getInstance. The
 * constructor takes its collaborators from DependencyLocator and builds the credentials switcher
 * around a remote file loader. It also registers notifiers that fan VPN state, session and traffic
 * events out to listener lists, and installs a VpnStateHandler on the tunnel service. buildSession
 * assembles session info in three ordered stages: session, then credentials, then client info.
 * Each stage fills the same SessionInfo.Builder on a single-thread executor, and results for
 * callers are delivered through the scheduler.
 */
package com.anchorfree.sdk;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.deps.DependencyLocator;
import com.anchorfree.sdk.notifiers.EventListenerNotifier;
import com.anchorfree.sdk.notifiers.SessionListenerNotifier;
import com.anchorfree.sdk.notifiers.VpnStateListenerNotifier;
import com.anchorfree.vpnsdk.reconnect.ReconnectLimiter;
import com.anchorfree.vpnsdk.switcher.CredentialsSwitcher;
import com.anchorfree.vpnsdk.switcher.SwitcherSettings;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import bolts.Task;
import g.a.h.b.Preconditions;
import g.a.i.VpnController;
import g.a.i.m.CompletableCallback;
import g.a.i.m.SessionListener;
import g.a.i.m.TrafficListener;
import g.a.i.m.VpnStateListener;
import g.a.i.s.TunnelService;
import g.a.i.t.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UnifiedSdk {

    /**
     * Wraps bolts' UI thread executor; the notifiers and the callbacks passed to the public
     * methods are dispatched through it.
     */
    static final CallbackExecutor scheduler = new CallbackExecutor(Task.UI_THREAD_EXECUTOR);
    private static final Logger log = Logger.create("UnifiedSDK");
    /**
     * One static thread, so the stage steps of concurrent buildSession calls never run at the same
     * time.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();
    final SdkService service;
    final VpnApi api;
    final SdkEventBus eventBus;
    final CredentialsSwitcher switcher;
    /**
     * Copy-on-write lists let listeners be added or removed from any thread while notifiers
     * iterate them without locking.
     */
    final List<VpnStateListener> vpnStateListeners = new CopyOnWriteArrayList<>();
    final List<SessionListener> sessionListeners = new CopyOnWriteArrayList<>();
    /**
     * Filled by addTrafficListener and read by EventListenerNotifier.
     */
    final List<TrafficListener> eventListeners = new CopyOnWriteArrayList<>();
    private final VpnController vpnController;

    private final Context context;

    UnifiedSdk(Context context) {

        this.context = context;
        BundleReader settingsStore;
        KeyValueStore keyValueStore;
        g.a.i.ClientStore clientStore;
        SwitcherSettings switcherSettings;
        g.d.e.NetworkClient networkClient;
        // Every collaborator comes from DependencyLocator; the loader, switcher, notifiers, state
        // handler and controller are the only objects built here.
        keyValueStore = DependencyLocator.getInstance().get(KeyValueStore.class);
        service = DependencyLocator.getInstance().get(SdkService.class);
        api = DependencyLocator.getInstance().get(VpnApi.class);
        eventBus = DependencyLocator.getInstance().get(SdkEventBus.class);
        networkClient = DependencyLocator.getInstance().get(g.d.e.NetworkClient.class);
        settingsStore = DependencyLocator.getInstance().get(BundleReader.class);
        clientStore = DependencyLocator.getInstance().get(g.a.i.ClientStore.class);
        switcherSettings = DependencyLocator.getInstance().get(SwitcherSettings.class);
        // The loader has to exist before the switcher, which takes it as an argument; building it
        // also creates the reconnect controller and connection observer.
        RemoteFileLoader loader = createRemoteFileListener(context, keyValueStore, networkClient);
        switcher = new CredentialsSwitcher(networkClient, keyValueStore, service, settingsStore, clientStore, switcherSettings, loader);
        // This is a static setting on CredentialsContentProvider, so constructing another instance
        // would replace the source.
        CredentialsContentProvider.setCredentialsSource(switcher);

        // Each notifier receives a reference to a list rather than a copy, so listeners added
        // later through the static add methods are still reached.
        api.listenerRegistry.add(new VpnStateListenerNotifier(vpnStateListeners, eventBus, log, scheduler));
        api.listenerRegistry.add(new SessionListenerNotifier(sessionListeners, log, scheduler));
        api.listenerRegistry.add(new EventListenerNotifier(eventListeners, log, scheduler));


        // The method reference lets the handler build session info through this instance's stage
        // chain.
        VpnStateHandler vpnStateHandler = new VpnStateHandler(context, service, eventBus, this::buildSession);
        TunnelService.INSTANCE.setStateHandler(vpnStateHandler);

        vpnController = new VpnController(
                networkClient,
                keyValueStore
        );
        Logger.logCreated(vpnController);
    }

    /**
     * A null result, for example from a faulted task, leaves the builder's connection status as it
     * was; a non-ConnectionStatus result fails at the cast.
     */
    static SessionInfo.Builder applyConnectionStatus(SessionInfo.Builder builder, Task task) {
        ConnectionStatus status = (ConnectionStatus) task.getResult();
        if (status != null) {
            builder.setConnectionStatus(status);
        }
        return builder;
    }

    /**
     * Besides returning the loader, this creates a ReconnectController and a ConnectionObserver,
     * each with its own new single-thread executor.
     */
    private RemoteFileLoader createRemoteFileListener(Context context, KeyValueStore keyValueStore, g.d.e.NetworkClient networkClient) {
        ReconnectSettings reconnectSettings = DependencyLocator.getInstance().get(ReconnectSettings.class);
        ReconnectLimiter reconnectLimiter = DependencyLocator.getInstance().get(ReconnectLimiter.class);
        ReconnectController reconnectController = new ReconnectController(reconnectSettings, reconnectLimiter, eventBus, service, Executors.newSingleThreadExecutor());
        // The observer is constructed but no reference to it is kept here.
        new ConnectionObserver(context, reconnectController, eventBus, service, new ConnectivityChecker(context), Executors.newSingleThreadExecutor());
        ConfigStore configStore = DependencyLocator.getInstance().get(ConfigStore.class);
        FileHandlerRegistry fileHandlers = DependencyLocator.getInstance().get(FileHandlerRegistry.class);
        return new RemoteFileLoader(networkClient, configStore, keyValueStore, service, new DefaultFileHandlersProvider(keyValueStore, new FileHandlerFactory(), fileHandlers, eventBus, Executors.newSingleThreadExecutor()), Executors.newSingleThreadExecutor());

    }

    /**
     * Third stage: ClientInfoStep reads fetchClientInfo's outcome into the builder on the shared
     * single thread.
     */
    private Task<SessionInfo.Builder> stageClientInfo(SessionInfo.Builder builder) {
        return api.fetchClientInfo().continueWith(new ClientInfoStep(builder), executor);
    }

    /**
     * Forwards the reason to the singleton's VpnController.
     */
    static void stopWithReason(int reason) {
        getInstance().vpnController.stop(reason);
    }

    public static void updateNotificationConfig(NotificationConfig notificationConfig) {
        // The event is posted whether the update succeeded or failed, inline on the completing
        // thread since no executor is given.
        getInstance().service.updateNotification(notificationConfig).continueWith(task -> {
            getInstance().eventBus.post(new NotificationUpdateEvent());
            return null;
        });
    }

    public static void updateSettings(List<SettingItem> settings, final CompletableCallback callback) {
        getInstance().service.updateSettings(settings).continueWith(task -> {
            // The callback completes even when the update task faulted; no error is passed on.
            callback.complete();
            return null;
        }, scheduler);
    }

    /**
     * Installs the transports that sessions may use; the callback is completed on the scheduler.
     */
    public static void updateTransports(List<TransportConfig> transports, final CompletableCallback callback) {
        // As in updateSettings, a failed update still completes the callback without an error.
        getInstance().service.updateTransports(transports).continueWith(task -> {
            callback.complete();
            return null;
        }, scheduler);
    }

    public static void setLoggingLevel(int level) {
        Logger.setLogLevel(level);
    }

    /**
     * The current state is delivered on the scheduler.
     */
    public static void getVpnState(g.a.i.m.Callback<VPNState> callback) {
        // TaskUtils.callbackContinuation turns the session task's outcome into a call on the
        // callback.
        getInstance().api.fetchSession().continueWith(TaskUtils.callbackContinuation(callback), scheduler);
    }

    public static void addVpnStateListener(VpnStateListener listener) {
        // List semantics: adding the same listener twice stores it twice, and each remove drops
        // one occurrence.
        getInstance().vpnStateListeners.add(listener);
    }

    public static void removeVpnStateListener(VpnStateListener listener) {
        getInstance().vpnStateListeners.remove(listener);
    }

    public static void addTrafficListener(TrafficListener listener) {
        // Same duplicate and removal behaviour as the VPN state listener list.
        getInstance().eventListeners.add(listener);
    }

    public static void removeTrafficListener(TrafficListener listener) {
        getInstance().eventListeners.remove(listener);
    }

    /**
     * Configures the SDK for the client, under the client's own carrier id.
     */
    public static UnifiedSdk getInstance(ClientInfo clientInfo) {
        // Reconfigures the existing singleton on every call, each time with a fresh default
        // UnifiedSDKConfig.
        UnifiedSdk instance = getInstance();
        instance.configure(clientInfo.getCarrierId(), clientInfo, new UnifiedSDKConfig());
        return instance;
    }

    public AccountApi getBackend() {
        // Looks the AccountApi up on every call instead of caching it.
        return DependencyLocator.getInstance().get(AccountApi.class);
    }

    public VpnApi getVpn() {
        return api;
    }

    static Context getContext() {
        Context context = getInstance().context;
        Preconditions.checkNotNull(context);
        return context;
    }

    /**
     * Start params, partner credentials and client info are all decoded from the credentials'
     * customParams bundle with the switcher's serializer. A null result resets session config,
     * config and transport to empty values and credentials to null, but leaves client info and
     * carrier id untouched.
     */
    static SessionInfo.Builder applyCredentials(SessionInfo.Builder builder, Task task) {
        BundleReader reader = new BundleReader(CredentialsSwitcher.getSerializer());
        Credentials credentials = (Credentials) task.getResult();
        if (credentials != null) {
            Bundle customParams = credentials.customParams;
            SessionStartParams startParams = reader.readStartParams(customParams);
            com.anchorfree.partner.api.response.Credentials partnerCredentials = reader.readCredentials(customParams);
            ClientInfo clientInfo = reader.readClientInfo(customParams);
            builder.setSessionConfig(startParams.getSessionConfig());
            builder.setConfig(credentials.config);
            builder.setClientInfo(clientInfo);
            // The carrier id comes from the client info decoded from the bundle, not from the
            // service.
            builder.setCarrierId(clientInfo.getCarrierId());
            builder.setTransport(startParams.getSessionConfig().getTransport());
            builder.setCredentials(partnerCredentials);
        } else {
            builder.setSessionConfig(SessionConfig.empty());
            builder.setConfig("");
            builder.setTransport("");
            builder.setCredentials(null);
        }
        return builder;
    }

    private Task<SessionInfo.Builder> stageCredentials(SessionInfo.Builder builder) {
        // Second stage: CredentialsStep fills the builder on the shared single thread.
        return api.fetchCredentials().continueWith(new CredentialsStep(builder), executor);
    }

    static SessionInfo.Builder applyVpnState(SessionInfo.Builder builder, Task task) {
        // A null result keeps whatever state the builder already had.
        VPNState state = (VPNState) task.getResult();
        if (state != null) {
            builder.setState(state);
        }
        return builder;
    }

    public static synchronized UnifiedSdk getInstance() {
        // Read under the class lock; the null check guards against calls made before
        // SdkInstanceHolder holds an instance.
        UnifiedSdk instance = SdkInstanceHolder.instance;
        Preconditions.checkNotNull(instance);
        return instance;
    }

    private Task<SessionInfo.Builder> stageSession(SessionInfo.Builder builder) {
        // First stage: SessionStep fills the builder from fetchSession's outcome.
        return api.fetchSession().continueWith(new SessionStep(builder), executor);
    }

    Task<SessionInfo> buildSession() {
        // Starts from an already-completed task holding an empty builder and passes that same
        // builder through the stages in order. continueWithTask still runs after a faulted stage,
        // so a failure shows up as a null builder at the next check.
        return Task.forResult(new SessionInfo.Builder())
                .continueWithTask(task -> {
                    SessionInfo.Builder builder = task.getResult();
                    Preconditions.checkNotNull(builder);
                    return stageSession(builder);
                })
                .continueWithTask(task -> {
                    SessionInfo.Builder builder = task.getResult();
                    Preconditions.checkNotNull(builder);
                    return stageCredentials(builder);
                })
                .continueWithTask(task -> {
                    SessionInfo.Builder builder = task.getResult();
                    Preconditions.checkNotNull(builder);
                    return stageClientInfo(builder);
                })
                .continueWith(task -> {
                    SessionInfo.Builder builder = task.getResult();
                    Preconditions.checkNotNull(builder);
                    return builder.build();
                });
    }

    public void fetchSession(g.a.i.m.Callback<SessionInfo> callback) {
        // The built session, or its failure, reaches the callback through the scheduler.
        buildSession().continueWith(TaskUtils.callbackContinuation(callback), scheduler);
    }

    void setCarrierId(String carrierId) {
        // Uses getInstance(), so it acts on the held singleton rather than on this receiver.
        getInstance().service.updateCarrierId(carrierId);
    }

    void configure(String carrierId, ClientInfo clientInfo, UnifiedSDKConfig config) {
        // Like setCarrierId, this goes through the held singleton's service.
        getInstance().service.configure(carrierId, clientInfo, config);
    }
}
