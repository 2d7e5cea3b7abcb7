package io.bugtags.agent.instrumentation;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * Stand-in for the crash-report service's HTTP instrumentation: hands the request to the client.
 */
public class HttpInstrumentation {

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
