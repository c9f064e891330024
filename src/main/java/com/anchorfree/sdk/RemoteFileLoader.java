/*
 * Loads remote files for every client the SdkService reports. When the client-info list arrives,
 * it builds a RemoteConfigRepository for each client's carrier id and takes its files object. That
 * object goes, together with the given credentials, to every FileHandler the provider returns for
 * that carrier. All handler tasks run together and are joined into one task that completes with
 * null.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.response.Credentials;

import bolts.Task;
import g.a.i.t.Logger;
import g.d.e.NetworkClient;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

public class RemoteFileLoader {

    public static final Logger log = Logger.create("RemoteFileListener");
    private final NetworkClient networkClient;
    private final ConfigStore configStore;
    private final FileHandlersProvider handlersProvider;
    private final SdkService service;

    public RemoteFileLoader(
            NetworkClient networkClient,
            ConfigStore configStore,
            KeyValueStore keyValueStore,
            SdkService service,
            FileHandlersProvider handlersProvider,
            Executor executor
    ) {
        this.networkClient = networkClient;
        this.configStore = configStore;
        this.handlersProvider = handlersProvider;
        this.service = service;
        log.info("create");
    }

    public Task<Void> loadRemoteFiles(AccountInfo requester, Credentials credentials) {
        // With no executor given, bolts runs this continuation inline on the thread that completes
        // the client-info task.
        return service.getClientInfos().continueWithTask(clientInfoTask -> {
            List<ClientInfo> clientInfos = clientInfoTask.getResult();
            // A null list, which is also what getResult yields when the client-info task faulted
            // or was cancelled, and an empty list both end in an already-completed null task
            // without consulting any handler.
            if (clientInfos != null && clientInfos.size() > 0) {
                List<Task<?>> tasks = new LinkedList<>();
                for (ClientInfo clientInfo : clientInfos) {
                    // A new repository is built for each client, and getFiles runs synchronously
                    // here, before that carrier's handlers are called.
                    RemoteConfigLoader.FilesObject filesObject = new RemoteConfigRepository(
                            networkClient,
                            configStore,
                            clientInfo.getCarrierId()
                    ).getFiles();
                    // With two clients whose carriers each have three handlers, six tasks are
                    // collected and later awaited together.
                    for (FileHandler fileHandler : handlersProvider.getFileHandlers(clientInfo.getCarrierId())) {
                        tasks.add(fileHandler.handle(filesObject, credentials));
                    }
                }
                Task allTasks = Task.whenAll(tasks);
                g.a.h.b.Preconditions.checkNotNull(allTasks);
                // Each handler's result and error are discarded: the returned task completes with
                // null even if some handler task failed.
                return allTasks.continueWith(task -> null);
            }
            return Task.forResult(null);
        });
    }

    /**
     * Supplies the handlers for one carrier id; loadRemoteFiles asks once per client info.
     */
    public interface FileHandlersProvider {
        List<FileHandler> getFileHandlers(String carrierId);
    }

}
