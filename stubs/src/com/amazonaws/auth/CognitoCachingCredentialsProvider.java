// Stand-in for the Cognito credentials step of the AWS SDK (a sign-in service that can't be had
// here). The real SDK class of this name asks Cognito for temporary credentials; this one hands
// the S3 client fixed local credentials, so uploads go on to the S3 endpoint that the
// howdy.s3.endpoint setting names (the backend stand-in's bucket store). It shadows the SDK's
// class, which comes later on the class path.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {

    private final AWSCredentials credentials;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        credentials = new BasicAWSCredentials("local-" + identityPoolId, "local");
    }

    @Override
    public AWSCredentials getCredentials() {
        return credentials;
    }

    @Override
    public void refresh() {
    }
}
